package com.melnotec.habits

import api.AccountApiServer
import org.junit.AfterClass
import org.junit.BeforeClass

/** Runs the stub account API for a whole test class; its tests read the calls through server. */
abstract class WithApiServer {
  companion object {
    lateinit var server: AccountApiServer

    @BeforeClass @JvmStatic fun start() {
      server = AccountApiServer.startForApp()
    }

    @AfterClass @JvmStatic fun stop() = server.stop()
  }
}
