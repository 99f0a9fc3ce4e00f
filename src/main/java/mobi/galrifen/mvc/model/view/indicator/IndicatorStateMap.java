package mobi.galrifen.mvc.model.view.indicator;

import mobi.galrifen.mvc.model.view.indicator.style.TabStyle;

/**
 * Switch index table for TabStyle over six slots. Each assignment sits in its own try block; if
 * the referenced TabStyle field is absent, the NoSuchFieldError is swallowed and that slot stays
 * zero.
 */
final class IndicatorStateMap {

    static final int[] ordinalMap;

    static {
        TabStyle.getValues();
        final int[] array = ordinalMap = new int[6];
        try {
            final int[] array2 = array;
            final int icon_TEXT = TabStyle.ICON_TEXT;
            array2[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            final int[] array3 = array;
            final int icon = TabStyle.ICON;
            array3[1] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            final int[] array4 = array;
            final int divider = TabStyle.DIVIDER;
            array4[5] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            final int[] array5 = array;
            final int block = TabStyle.BLOCK;
            array5[4] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            final int[] array6 = array;
            final int text = TabStyle.TEXT;
            array6[0] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            final int[] array7 = array;
            final int text_ICON = TabStyle.TEXT_ICON;
            array7[2] = 6;
        } catch (NoSuchFieldError ignored6) {
        }
    }
}
