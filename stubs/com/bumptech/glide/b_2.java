// Stand-in for com.bumptech.glide.Glide.RequestOptionsFactory (Glide, not served here): b() = build().
package com.bumptech.glide;

public interface b_2 {
    A2.g_2 b();
}
