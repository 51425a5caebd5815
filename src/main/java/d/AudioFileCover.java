package d;

import java.io.File;

/**
 * Image model of an audio file's cover: the file itself, with its modification time as part of
 * the identity, so a cover cached for an older version of the file is not reused.
 */
public final class AudioFileCover extends File {
	public final long lastModified;

	public AudioFileCover(long lastModified, String path) {
		super(path);
		this.lastModified = lastModified;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof AudioFileCover && super.equals(other) && ((AudioFileCover) other).lastModified == lastModified;
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + Long.hashCode(lastModified);
	}
}
