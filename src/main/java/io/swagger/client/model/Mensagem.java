/*
 * Gson fills the fields by name from the server's JSON, and the class only exposes them.
 */
package io.swagger.client.model;

import org.joda.time.DateTime;

/**
 * A notification message. Its natural order is newest first.
 */
public class Mensagem implements Comparable<Mensagem> {

    private String titulo;
    private String texto;
    private DateTime data;

    public String getTitulo() {
        return titulo;
    }

    public String getTexto() {
        return texto;
    }

    public DateTime getData() {
        return data;
    }

    @Override
    public int compareTo(Mensagem other) {
        // Comparing other against this reverses date order, so a later message sorts first.
        return other.data.compareTo(data);
    }
}
