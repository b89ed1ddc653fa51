package consolas.rma.model.song;

/* A search result, as the latest videos show it. */
public class Items extends consolas.rma.model.Allvideo.Items {
}
