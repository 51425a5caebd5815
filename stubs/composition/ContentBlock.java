// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (Jetpack Compose, not served
// here) under the name the screen uses for the content it sets on the host view; see
// lambdas.ComposableLambda.
package composition;

public final class ContentBlock extends lambdas.ComposableLambda {
    public ContentBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
