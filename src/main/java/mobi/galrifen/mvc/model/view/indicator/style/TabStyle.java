package mobi.galrifen.mvc.model.view.indicator.style;

public final class TabStyle {

	public static final int TEXT = 1;
	public static final int ICON = 2;
	public static final int TEXT_ICON = 3;
	public static final int ICON_TEXT = 4;
	public static final int BLOCK = 5;
	public static final int DIVIDER = 6;
	private static final int[] VALUES;

	static {
		VALUES = new int[]{1, 2, 3, 4, 5, 6};
	}

	/**
	 * Returns a copy, so callers cannot alter the shared array.
	 */
	public static int[] getValues() {
		return TabStyle.VALUES.clone();
	}

	protected TabStyle() {
	}

}
