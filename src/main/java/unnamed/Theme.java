package unnamed;

/**
 * Colours (0xRRGGBB) that the screens paint with.
 */
public abstract class Theme {

	public abstract int getBackgroundColor();

	public abstract int getBorderColor();

	public abstract int getFocusFillColor();

	public abstract int getHighlightColor();

}
