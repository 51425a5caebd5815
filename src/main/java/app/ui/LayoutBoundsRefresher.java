/*
 * Runnable with two jobs chosen by kind: kind 0 does no visible work, and any other kind walks
 * FxNode.activeNodes and invalidates node trees so they redraw with the current layout-bounds
 * setting.
 */
package app.ui;

import android.os.Build;

import app.collection.NodeList;
import app.view.FxDebugFlags;
import app.view.FxNode;

import java.util.HashSet;

public final class LayoutBoundsRefresher implements Runnable {
    public final int kind;

    public LayoutBoundsRefresher(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                HashSet hashSet = TagRepository.registry;
                return;
            default:
                NodeList nodeList = FxNode.activeNodes;
                // The list's monitor is held for the whole walk, so code that changes the list
                // under the same lock cannot shift the items array or size mid-loop.
                synchronized (nodeList) {
                    int sdk = Build.VERSION.SDK_INT;
                    int index = 0;
                    // Below API 30 each node's flag is re-read and its root invalidated only when
                    // the value changed; from API 30 on, every root is invalidated without
                    // checking.
                    if (sdk < 30) {
                        Object[] items = nodeList.items;
                        int count = nodeList.size;
                        while (index < count) {
                            FxNode fxNode = (FxNode) items[index];
                            boolean showLayoutBounds = fxNode.getShowLayoutBounds();
                            Class cls = FxNode.cachedClass;
                            fxNode.setShowLayoutBounds(FxDebugFlags.readLayoutBoundsFlag());
                            if (showLayoutBounds != fxNode.getShowLayoutBounds()) {
                                FxNode.invalidateTree(fxNode.getRoot());
                            }
                            index++;
                        }
                    } else {
                        Object[] items2 = nodeList.items;
                        int count2 = nodeList.size;
                        while (index < count2) {
                            FxNode.invalidateTree(((FxNode) items2[index]).getRoot());
                            index++;
                        }
                    }
                }
                return;
        }
    }
}
