// Stand-in for the tracing library's span context under its renamed name belleria.BelleRia (the same family
// as app/belleria's ip0.BelleRia), which can't be had under that name. Only ObjectIdFormatter names it;
// it has no members of its own there.
package belleria

interface BelleRia
