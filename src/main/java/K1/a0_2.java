package K1;

/**
 * A one-field holder under its short compiled name: i_2 is the artwork sheet its resolution lists
 * hand their row actions to.
 */
public final class a0_2 {
	public final Object i_2;

	public a0_2(Object target) {
		this.i_2 = target;
	}
}
