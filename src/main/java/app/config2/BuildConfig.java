package app.config2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "work.examplelib.android";

  public static final String BUILD_TYPE = "release";
}
