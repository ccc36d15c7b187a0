/*
 * Supplies fixed packed 0xRRGGBB color values and two button labels by overriding Theme's getters.
 * FileChooser's row painting passes these values to Graphics.setColor. Several roles share one
 * value: focus fill, selected fill, pressed and hover all return 0x40aee1. Changing one getter
 * does not move the others that repeat its value.
 */
package unnamed;

public final class ColorTheme extends Theme {

	public final int getBackgroundColor() {
		return 0xffffff;
	}

	public final int getBorderColor() {
		return 0x333333;
	}

	public final int getShadowColor() {
		return 0xa5acb2;
	}

	public final int getFocusFillColor() {
		return 0x40aee1;
	}

	public final int getFocusBorderColor() {
		return 0x2b82a3;
	}

	public final int getSelectedFillColor() {
		return 0x40aee1;
	}

	public final int getSelectedBorderColor() {
		return 0x2b82a3;
	}

	public final int getHighlightColor() {
		return 0xffffff;
	}

	public final int getForegroundColor() {
		return 0xffffff;
	}

	public final int getDisabledColor() {
		return 0x2b82a3;
	}

	public final int getPressedColor() {
		return 0x40aee1;
	}

	public final int getPressedBorderColor() {
		return 0x2b82a3;
	}

	public final int getTitleColor() {
		return 0xffffff;
	}

	public final int getLinkColor() {
		return 0xffffff;
	}

	public final int getCaretColor() {
		return 0xffffff;
	}

	public final int getHoverColor() {
		return 0x40aee1;
	}

	public final int getSeparatorColor() {
		return 0xffffff;
	}

	public final String getOkLabel() {
		return "OK";
	}

	public final String getCancelLabel() {
		// Returns a non-English label, while the OK label stays in English.
		return "Huỷ";
	}

}
