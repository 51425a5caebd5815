// Stand-in for com.bumptech.glide.util.pool.FactoryPools.Factory (Glide, not served here): q = create.
package F2;

public interface a_2 {
    Object q();
}
