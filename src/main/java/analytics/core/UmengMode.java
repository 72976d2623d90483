/*
 * Lists four modes, each carrying a fixed integer in code.
 */
package analytics.core;

public enum UmengMode {
    E_UM_NORMAL(0),
    E_UM_GAME(1),
    E_UM_ANALYTICS_OEM(224),
    E_UM_GAME_OEM(225);

    public int code;

    UmengMode(int code) {
        this.code = code;
    }
}
