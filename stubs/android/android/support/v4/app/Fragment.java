package android.support.v4.app;

/**
 * Compile-only stub for the support library's Fragment: AndPermission 2.0.0-rc12 names it in overloads the app
 * never calls, and javac needs the class to resolve AndPermission.with(Context). Nothing creates or uses it.
 */
public class Fragment {
}
