package com.RenveRex.Geartography;

// The type of c_MyApp.m_BankFile; nothing reads or writes a bank.
class c_DataBuffer{
}
