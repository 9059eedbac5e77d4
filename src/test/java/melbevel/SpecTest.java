/*
 * Parses spec text with ArchParser and checks the strings produced by translating single services
 * and whole specs after guard expansion and encoding. It also checks the errors raised for
 * undefined services, wrong parameter counts, a malformed said and an unknown character. Syntax
 * errors surface as ParseException and the others as Error.
 */
package melbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.StringReader;

import org.junit.Test;

import parser.ArchParser;
import parser.ParseException;
import parser.TokenMgrError;

public class SpecTest {

	// parsed, then expanded and encoded in the order the Window uses
	private static Spec encoded(String text) throws ParseException {
		Spec spec = new ArchParser(new StringReader(text)).getSpec();
		spec.expandGuards();
		spec.encode();
		return spec;
	}

	@Test
	public void saidAndTdOnAreEncodedWithEveryTrustDelegation() throws ParseException {
		Spec spec = encoded("s(ID) { initial knowledge { said(a, tdOn(b, ok(c))); tdOn(a, said(b, m)); } }\n"
				+ "architecture { s(s); }");
		// said(a, T) becomes [T, T/pk(a)] joined by + to a tdOn term, and the said nested inside
		// tdOn(a, ...) is rewritten the same way with b.
		assertEquals("[[[tdOn(b,ok(c)), tdOn(b,ok(c))/pk(a)]+tdOn(a,ok(c)), "
				+ "[tdOn(b,ok(c)), tdOn(b,ok(c))/pk(a)]+tdOn(a,tdOn(b,ok(c)))], "
				+ "tdOn(a,[m, m/pk(b)]+tdOn(b,m))]", spec.arch.services.get(0).translateIk());
	}

	@Test
	public void guardIsExpandedThroughThePolicy() throws ParseException {
		Spec spec = encoded("s(ID) { policy { p(X) <- q(X) & r(X); q(Y) <- w(Y); } thread { p(a) & u(b) > snd(m); } }\n"
				+ "architecture { s(s); }");
		// p(a) is expanded through each policy rule into one or-branch per step, from the fully
		// rewritten w(a) back to p(a) itself, keeping r(a) and u(b) in each.
		assertEquals("[\n"
				+ " recv(s, or([and([w(a), r(a), u(b)]), and([q(a), r(a), u(b)]), and([p(a), u(b)])])),\n"
				+ " send(e, m)\n"
				+ "]", spec.arch.services.get(0).translate(""));
		spec = encoded("s(ID) { policy { p(X, X) <- q(X); } thread { p(a, b) | p(c, c) | p(d) > snd(m); } }\n"
				+ "architecture { s(s); }");
		// p(c,c) unifies with the head p(X, X) and gains a q(c) branch; p(a,b) and the
		// one-argument p(d) don't match and stay unchanged.
		assertEquals("[\n"
				+ " recv(s, or([and([p(a,b)]), and([q(c)]), and([p(c,c)]), and([p(d)])])),\n"
				+ " send(e, m)\n"
				+ "]", spec.arch.services.get(0).translate(""));
	}

	@Test
	public void servicesAreInstantiatedWithTheirParameters() throws ParseException {
		String decl = "s(ID, K) { initial knowledge { K; n(ID); } thread { rcv(X); snd({X, N}_K); } }\n";
		// Knowledge lists keep declaration order, but thread lists come out reversed; each
		// instance's variables get its index as suffix, _0 for a and _1 for b.
		assertEquals("[\n"
				+ " [ [a,[k1, n(a)]], [b,[pk(c), n(b)]]],\n"
				+ " [\n"
				+ "  [\n"
				+ "   recv(e, or([and([X_1])])),\n"
				+ "   send(e, [X_1, N_1]*pk(c))\n"
				+ "  ],\n"
				+ "  [\n"
				+ "   recv(e, or([and([X_0])])),\n"
				+ "   send(e, [X_0, N_0]*k1)\n"
				+ "  ]\n"
				+ " ]\n"
				+ "]", encoded(decl + "architecture { s(a, k1); s(b, pk(c)); }").translate());
		assertEquals("Undefined service: clnt",
				assertThrows(Error.class, () -> encoded(decl + "architecture { clnt(a); }")).getMessage());
		assertEquals("Illegal parameters for s",
				assertThrows(Error.class, () -> encoded(decl + "architecture { s(a); }")).getMessage());
	}

	@Test
	public void oneServiceClosesTheThreadList() throws ParseException {
		assertEquals("[\n"
				+ " [ [s,[k]]],\n"
				+ " [\n"
				+ "  [\n"
				+ "   recv(e, or([and([X_0])])),\n"
				+ "   send(e, X_0+k)\n"
				+ "  ]\n"
				+ " ]\n"
				+ "]", encoded("server(ID) { initial knowledge { k; } thread { rcv(X); snd({|X|}_k); } }\n"
				+ "architecture { server(s); }").translate());
	}

	@Test
	public void saidTakesTwoArguments() {
		assertEquals("Illegal argument for 'said'", assertThrows(ParseException.class,
				() -> encoded("s(ID) { initial knowledge { said(a); } } architecture { s(s); }")).getMessage());
	}

	@Test
	public void characterWithoutTokenIsALexicalError() {
		assertThrows(TokenMgrError.class, () -> encoded("architecture { s(#); }"));
	}
}
