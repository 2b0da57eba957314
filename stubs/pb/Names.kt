// Stand-in: the minified Apollo runtime under its second package name (pb), the same classes as apollo.api.
package pb

typealias a_2<T> = apollo.api.a_2<T>
typealias b_2 = apollo.api.b_2
typealias e0_2 = apollo.api.e0_2
typealias f_2 = apollo.api.f_2
typealias t_2 = apollo.api.t_2
typealias c1_2 = apollo.api.c1_2
typealias o_2<B> = apollo.api.o_2<B>
typealias t0_2 = apollo.api.t0_2
typealias p_2<T> = apollo.api.p_2<T>
typealias k0_2 = apollo.api.k0_2
typealias u0_2 = apollo.api.u0_2
typealias k1_2 = apollo.api.k1_2
typealias v_2 = apollo.api.v_2
typealias x_2 = apollo.api.x_2
typealias b0_2 = apollo.api.b0_2
typealias a1_2<T> = apollo.api.a1_2<T>
typealias m0_2<D> = apollo.api.m0_2<D>
typealias d1_2<D> = apollo.api.d1_2<D>
typealias j1_2<D> = apollo.api.j1_2<D>
typealias s_2 = apollo.api.s_2
typealias w_2 = apollo.api.w_2
typealias f0_2 = apollo.api.f0_2
typealias n_2 = apollo.api.n_2
