/*
 * Wraps one of two jobs as a no-argument function chosen by mode. Modes 0 and 1 pass the stored
 * LyricLine to a stored Receiver, and any other mode reads HTTP/2 frames from a FrameReader for a
 * Connection. The second constructor fixes the mode at 2 and requires a non-null connection. Any
 * throwable from either path is rethrown unchanged through sneakyThrow, so a checked IOException
 * can escape even though invoke declares none.
 */
package app.lyrics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import lines.LyricLine;

import kotlin.jvm.functions.Function0;
import functions.Receiver;

import http2.Connection;
import okhttp3.internal.http2.ErrorCode;
import http2.FrameReader;

import okhttp3.internal.Util;

import java.io.IOException;

public final class ConnectionReaderTask implements Function0 {
	public final int mode;
	public final Object owner;
	public final Object task;

	public ConnectionReaderTask(Receiver task, LyricLine owner, int mode) {
		this.mode = mode;
		this.task = task;
		this.owner = owner;
	}
	public ConnectionReaderTask(Connection owner, FrameReader task) {
		this.mode = 2;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final Object invoke() {
		try {
		switch (this.mode) {
		case 0: {
			((Receiver) this.task).invoke((LyricLine) this.owner);
			return Unit.INSTANCE;
		} case 1: {
			((Receiver) this.task).invoke((LyricLine) this.owner);
			return Unit.INSTANCE;
		} default: {
			// Reads frames until the stream ends, then closes the connection with the matching error codes
			Connection owner2 = (Connection) this.owner;
			FrameReader task2 = (FrameReader) this.task;
			ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
			ErrorCode streamCode = connectionCode;
			IOException throwable = null;

			try {
				// The first frame is read with true. A false result turns into an IOException,
				// which is handled by the catch below.
				if (!task2.nextFrame(true, this)) {
					throw new IOException("Required SETTINGS preface not received");
				}
				// The loop body is empty because all the work happens inside nextFrame, which
				// receives this task as its second argument. The loop stops when nextFrame returns
				// false.
				while (task2.nextFrame(false, this)) {
				}

				// On a clean end the codes are NO_ERROR and CANCEL. An IOException sets both to
				// PROTOCOL_ERROR and keeps the exception. Any other throwable leaves both at
				// INTERNAL_ERROR with a null cause when finally runs.
				streamCode = ErrorCode.NO_ERROR;
				connectionCode = ErrorCode.CANCEL;
			} catch (IOException e) {
				throwable = e;
				streamCode = ErrorCode.PROTOCOL_ERROR;
				connectionCode = ErrorCode.PROTOCOL_ERROR;
			} finally {
				// Because these calls sit in finally, they run on every outcome. The connection is
				// closed first, then the reader.
				owner2.close(streamCode, connectionCode, throwable);
				Util.closeQuietly(task2);
			}
			return Unit.INSTANCE;
		}
		}} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
