/*
 * Holds one pb.e0_2, built once on first access, that maps HexColorCodeType.type to pb.b_2.a.
 */
package app.graphql

public object CustomScalarAdaptersHolder {
public val customScalarAdapters: pb.e0_2 = pb.e0_2.a_2().a(HexColorCodeType.type, pb.b_2.a).c()
}
