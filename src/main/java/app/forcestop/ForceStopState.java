/*
 * Keeps one lazily created shared instance, made under a class lock by getInstance, whose enabled
 * flag starts false.
 */
package app.forcestop;

public class ForceStopState {
    public static ForceStopState instance;
    public boolean enabled = false;

    public static ForceStopState getInstance() {
        synchronized (ForceStopState.class) {
            if (instance == null) {
                instance = new ForceStopState();
            }
        }
        return instance;
    }
}
