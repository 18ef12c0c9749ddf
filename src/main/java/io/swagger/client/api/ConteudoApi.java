/*
 * Declares the content server's GET endpoints: the video list, and the messages filed under a
 * numeric id in the path.
 */
package io.swagger.client.api;

import io.swagger.client.model.Mensagem;
import io.swagger.client.model.Video;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConteudoApi {

    @GET("conteudo/videos")
    Call<List<Video>> getVideos();

    @GET("conteudo/mensagens/{id}")
    Call<List<Mensagem>> getMessages(@Path("id") Long id);
}
