/*
 * Integer constants for the three visibility states MvcFragment chooses between. getValues returns
 * a copy of the four-entry table, so callers cannot change it.
 */
package mobi.galrifen.mvc.model;

public final class VisibilityState {

	public static final int CONTENT = 1;
	public static final int EMPTY = 2;
	public static final int LOADING = 3;
	private static final int[] VALUES;

	static {
		VALUES = new int[]{1, 2, 3, 4};
	}

	public static int[] getValues() {
		return VisibilityState.VALUES.clone();
	}

	protected VisibilityState() {
	}

}
