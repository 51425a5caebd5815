// Stand-in for com.bumptech.glide.util.ExceptionPassthroughInputStream (Glide, not served here):
// j = the IOException the wrapped stream threw while decoding, if any.
package E2;

import java.io.IOException;

public final class f_2 {
    public IOException j;
}
