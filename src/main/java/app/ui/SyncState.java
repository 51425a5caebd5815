/*
 * Serializable pair of a synced flag and a long timestamp.
 */
package app.ui;

import java.io.Serializable;

public final class SyncState implements Serializable {
	public boolean synced;
	public long timestamp;
}
