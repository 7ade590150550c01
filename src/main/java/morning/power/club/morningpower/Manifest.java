package morning.power.club.morningpower;

/**
 *
 * <h1>The random properties for app.</h1>
 *
 */

public final class Manifest {

    /**
     * <p>The permission class.</p>
     * {@link permission#C2D_MESSAGE PERMISSION}
     */
    public static final class permission {

        /**
         * <p>The permission string.</p>
         * 'path' - is application package path start defoult
         */
        public static final String C2D_MESSAGE = "morning.power.club.morningpower.permission.C2D_MESSAGE";
    }
}
