// Stand-in: short name for kotlin.text.MatchResult (a = groupValues); wraps a real MatchResult.
package i4;

import java.util.List;

import kotlin.text.MatchResult;

public final class i {
    public final MatchResult result;

    public i(MatchResult result) {
        this.result = result;
    }

    public List a() {
        return result.getGroupValues();
    }
}
