// Stand-in for the tracker SDK's header level (not served): which headers a send carries.
package com.bytedance.applog;

public enum Level {
    L0, L1, L2
}
