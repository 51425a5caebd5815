// Stand-in: short name for the upstream flow class kotlinx.coroutines' distinctUntilChanged collects
// from (a kotlinx internal flow); like any o4.e_2 it is a real Flow collected through w.
package p4;

public interface m extends o4.e_2 {
}
