package br.org.talribex.Listener;

/**
 * Keys of the arrays in the bundled JSON files.
 */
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
