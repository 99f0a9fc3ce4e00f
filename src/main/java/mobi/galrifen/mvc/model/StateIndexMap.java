/*
 * Fills a four-slot table: slots 1, 2 and 0 receive 1, 2 and 3 after EMPTY, LOADING and CONTENT
 * are read. Slot 3 stays 0, as does any slot whose read throws NoSuchFieldError, which is caught.
 */
package mobi.galrifen.mvc.model;

final class StateIndexMap {

    static final int[] ordinalMap;

    static {
        VisibilityState.getValues();
        ordinalMap = new int[4];
        try {
            final int empty = VisibilityState.EMPTY;
            ordinalMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int loading = VisibilityState.LOADING;
            ordinalMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int content = VisibilityState.CONTENT;
            ordinalMap[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
