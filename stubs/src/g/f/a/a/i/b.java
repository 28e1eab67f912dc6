// Stand-in for the list-video player library: the metadata of the item being played.
package g.f.a.a.i;

public interface b {
}
