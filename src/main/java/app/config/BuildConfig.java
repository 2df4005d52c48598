package app.config;

public final class  BuildConfig{
  public static final boolean DEBUG=false;
  public static final String APPLICATION_ID="com.hoookapp.android";
  public static final String BUILD_TYPE="release";
  public static final String FLAVOR="inland";
  public static final int VERSION_CODE=52;
  public static final String VERSION_NAME="1.10.12";
  public static final boolean IS_ENABLED=true;
}
