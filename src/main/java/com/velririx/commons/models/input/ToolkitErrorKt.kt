package com.velririx.commons.models.input
