package mobi.galrifen.mvc.model;

/**
 * Switch index table for VisibilityState; each slot is set in its own try block, so a missing
 * field leaves that slot zero.
 */
final class StateIndexMap {

    static final int[] ordinalMap;

    static {
        VisibilityState.getValues();
        // Four slots.
        final int[] array = ordinalMap = new int[4];
        try {
            final int[] array2 = array;
            final int content = VisibilityState.EMPTY;
            array2[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int[] array3 = array;
            final int content2 = VisibilityState.LOADING;
            array3[2] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            final int[] array4 = array;
            final int content3 = VisibilityState.CONTENT;
            array4[0] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
    }
}
