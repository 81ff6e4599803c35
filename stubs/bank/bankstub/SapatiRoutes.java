/*
 * Part of the bank stand-in (see BankServer): Smart Sapati, a small loan against the member's balance. Its rules,
 * terms text and open loans are the "sapatiRules" and "sapatiLoans" sections of bank-data.json.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SapatiRoutes {

    static void register(BankServer bank) {
        JsonObject rules = bank.data.getAsJsonObject("sapatiRules");
        bank.secure("api/sapati/eligibility", (body, member) -> {
            JsonObject answer = BankServer.success("Eligibility checked");
            answer.add("details", eligibility(bank, rules, member));
            return answer;
        });
        bank.secure("api/sapati/info", (body, member) -> {
            JsonObject info = new JsonObject();
            info.add("info", rules.get("info"));
            JsonArray details = new JsonArray();
            details.add(info);
            JsonObject answer = BankServer.success("Smart Sapati terms");
            answer.add("details", details);
            return answer;
        });
        bank.secure("api/sapati/apply", (body, member) -> {
            bank.checkMpin(member, BankServer.str(body, "mpin"));
            JsonObject eligibility = eligibility(bank, rules, member);
            if (!eligibility.get("elegible").getAsBoolean()) {
                throw new BankServer.BankException(400, eligibility.get("err").getAsString());
            }
            long amount = (long) Double.parseDouble(BankServer.str(body, "amount"));
            long limit = eligibility.get("loanLimit").getAsLong();
            if (amount <= 0 || amount > limit) {
                throw new BankServer.BankException(400, "The amount must be between NPR 1 and your Smart Sapati limit of NPR " + limit);
            }
            bank.checkOtp(BankServer.str(body, "otp"));
            JsonObject account = primaryAccount(bank, member);
            account.addProperty("availableBalance", account.get("availableBalance").getAsDouble() + amount);
            account.addProperty("actualBalance", account.get("actualBalance").getAsDouble() + amount);
            JsonArray loans = bank.data.getAsJsonArray("sapatiLoans");
            JsonObject loan = new JsonObject();
            loan.addProperty("loanId", "SS" + (loans.size() + 1));
            loan.add("mobile", member.get("mobile"));
            loan.add("accountNumber", account.get("accountNumber"));
            loan.addProperty("amount", amount);
            loan.add("interestRate", rules.get("interestRate"));
            loan.addProperty("status", "open");
            loans.add(loan);
            return BankServer.success("NPR " + amount + " has been credited to your account " + account.get("accountNumber").getAsString());
        });
    }

    private static JsonObject eligibility(BankServer bank, JsonObject rules, JsonObject member) {
        double balance = 0;
        for (JsonElement account : bank.accountsOf(member)) {
            balance += account.getAsJsonObject().get("availableBalance").getAsDouble();
        }
        boolean hasOpenLoan = false;
        for (JsonElement loan : bank.where("sapatiLoans", "mobile", member.get("mobile").getAsString())) {
            hasOpenLoan |= loan.getAsJsonObject().get("status").getAsString().equals("open");
        }
        JsonObject details = new JsonObject();
        details.add("interestRate", rules.get("interestRate"));
        if (hasOpenLoan) {
            details.addProperty("err", "You already have an open Smart Sapati loan");
        } else if (balance < rules.get("minBalance").getAsDouble()) {
            details.addProperty("err", "A total balance of at least NPR " + rules.get("minBalance").getAsLong() + " is needed for Smart Sapati");
        }
        details.addProperty("elegible", !details.has("err"));
        long limit = (long) Math.min(balance * rules.get("limitPercent").getAsDouble() / 100, rules.get("maxLimit").getAsDouble());
        details.addProperty("loanLimit", details.has("err") ? 0 : limit);
        return details;
    }

    private static JsonObject primaryAccount(BankServer bank, JsonObject member) {
        for (JsonElement account : bank.accountsOf(member)) {
            if (account.getAsJsonObject().get("primary").getAsString().equals("true")) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }
}
