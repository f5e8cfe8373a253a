package android.support.v7.internal.app;

import android.support.v4.view.bj;
import android.support.v4.view.do_;
import android.view.View;

class c extends do_ {

	final b a;

	c(b owner) {
		this.a = owner;
	}

	@Override
	public void b(View view) {
		// Both views are reset to zero translation only when B is set and r exists.
		if (this.a.B && this.a.r != null) {
			bj.b(this.a.r, 0.0f);
			bj.b(this.a.n, 0.0f);
		}
		if (this.a.q != null && this.a.y == 1) {
			this.a.q.setVisibility(8);
		}
		this.a.n.setVisibility(8);
		this.a.n.setTransitioning(false);
		this.a.G = null;
		this.a.e();
		if (this.a.m != null) {
			bj.l(this.a.m);
		}
	}
}
