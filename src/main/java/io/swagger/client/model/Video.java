/*
 * Carries one video as Gson reads it from the server: a name and a Spanish name, the preacher, a
 * description, a watch url and the recording time. It has getters only, no setters.
 */
package io.swagger.client.model;

import org.joda.time.DateTime;

public class Video {

    private String nome;
    private String nomeSpanish;
    private String nomeDoPregador;
    private String descricao;
    private String url;
    private DateTime recordDate;

    public String getNome() {
        return nome;
    }

    public String getNomeSpanish() {
        return nomeSpanish;
    }

    public String getNomeDoPregador() {
        return nomeDoPregador;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getUrl() {
        return url;
    }

    public DateTime getRecordDate() {
        return recordDate;
    }
}
