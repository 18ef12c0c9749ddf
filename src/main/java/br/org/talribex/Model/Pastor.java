/*
 * Holds one guest entry: a name, a description, a drawable resource id and whether the entry is a
 * band. The fields are set in the constructor and have no setters.
 */
package br.org.talribex.Model;

public class Pastor {

    private String mName;
    private String mDescricao;
    private int mResourceId;
    private boolean banda;

    public Pastor(String mName, String mDescricao, int mResourceId, boolean banda) {
        this.mName = mName;
        this.mDescricao = mDescricao;
        this.mResourceId = mResourceId;
        this.banda = banda;
    }

    public String getmName() {
        return mName;
    }

    public String getmDescricao() {
        return mDescricao;
    }

    public int getmResourceId() {
        return mResourceId;
    }

    public boolean isBanda() {
        return banda;
    }
}
