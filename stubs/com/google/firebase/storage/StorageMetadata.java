// Stand-in for Firebase Storage's StorageMetadata: when the stored object was written.
package com.google.firebase.storage;

public class StorageMetadata {
    private final long creationTimeMillis;

    StorageMetadata(long creationTimeMillis) {
        this.creationTimeMillis = creationTimeMillis;
    }

    public long getCreationTimeMillis() {
        return creationTimeMillis;
    }
}
