package tsou.mlyuyaome;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
