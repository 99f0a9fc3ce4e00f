/*
 * Fills a six-slot table. Reading ICON_TEXT, ICON, DIVIDER, BLOCK, TEXT and TEXT_ICON sets slots
 * 3, 1, 5, 4, 0 and 2 to 1 through 6, in that order. Any read that throws NoSuchFieldError is
 * caught and leaves its slot at 0.
 */
package mobi.galrifen.mvc.model.view.indicator;

import mobi.galrifen.mvc.model.view.indicator.style.TabStyle;

final class IndicatorStateMap {

    static final int[] ordinalMap;

    static {
        TabStyle.getValues();
        ordinalMap = new int[6];
        try {
            final int iconText = TabStyle.ICON_TEXT;
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int icon = TabStyle.ICON;
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int divider = TabStyle.DIVIDER;
            ordinalMap[5] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int block = TabStyle.BLOCK;
            ordinalMap[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int text = TabStyle.TEXT;
            ordinalMap[0] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int textIcon = TabStyle.TEXT_ICON;
            ordinalMap[2] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
