package app.util;

import app.net.RequestError;

/**
 * Outcome of a load: the loaded object, or the error that stopped it.
 */
public interface ResultCallback {
	public void onSuccess(Object result);
	public void onFailure(RequestError error);
}
