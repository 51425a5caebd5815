// Stand-in for an unidentified library class under its short name x2.j_2: TypedHolder kind 25 keeps
// one as its source and reads nothing of it.
package x2;

public final class j_2 {
}
