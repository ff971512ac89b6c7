/* Stand-in for Play Billing's purchase-query parameters: m_2.a().b(productType).a(). */
package B0;

public class m_2 {
	final String productType;

	private m_2(String productType) { this.productType = productType; }

	public static Builder a() { return new Builder(); }

	public static class Builder {
		private String productType;

		public Builder b(String productType) { this.productType = productType; return this; }

		public m_2 a() { return new m_2(productType); }
	}
}
