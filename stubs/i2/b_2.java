// Stand-in for com.bumptech.glide.load.Encoder (Glide, not served here): k = encode(data, file,
// options), true when the file was written.
package i2;

import java.io.File;

public interface b_2 {
    boolean k(Object data, File file, i options);
}
