package K1;

/**
 * A one-field holder: sheet is the artwork sheet its resolution lists hand their row actions to.
 */
public final class SheetHolder {
	public final Object sheet;

	public SheetHolder(Object target) {
		this.sheet = target;
	}
}
