package com.selletro.laserchess.base.manager;

class SetupTask implements Runnable {

	final CpuMatchManager owner;

	SetupTask(CpuMatchManager manager) {
		owner = manager;
	}

	@Override
	public void run() {
		// Runs the CPU setup once the scheduleCpuSetup delay has passed.
		owner.setupCpuPieces();
	}

}
