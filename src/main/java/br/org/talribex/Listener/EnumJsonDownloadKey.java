/*
 * Maps each constant to the JSON key string that names its array.
 */
package br.org.talribex.Listener;

public enum EnumJsonDownloadKey {

    BANDAS_E_PRELETORES("bandasEPreletores");

    private final String key;

    EnumJsonDownloadKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
