// Stand-in for the VasSonic web page cache SDK (not served): a session's settings. This stand-in
// serves no local cache, so there is nothing to set up from them.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    private SonicSessionConfig() {
    }

    public static class Builder {

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
