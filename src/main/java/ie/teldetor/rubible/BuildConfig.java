package ie.teldetor.rubible;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
