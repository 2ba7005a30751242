// Stand-in for the androidx Application base that MyApp extends: the framework Application.
package b.s;

public class b_2 extends android.app.Application {
}
